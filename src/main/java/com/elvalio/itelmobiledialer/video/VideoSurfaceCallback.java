/*
 * Ties the camera preview and video encoder to the life of a drawing surface. When the surface is
 * created it opens and sets up a camera if needed, builds an encoder, and connects both to the
 * surface, finishing the activity on any failure. When the surface is destroyed, preview and
 * encoding stop. All state lives in the activity's fields and its static fields.
 */
package com.elvalio.itelmobiledialer.video;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.switch_tel_phone_1534415721438_85749.R;

final class VideoSurfaceCallback implements SurfaceHolder.Callback {
	final VideoCallFrameActivity activity;

	VideoSurfaceCallback(VideoCallFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void surfaceCreated(final SurfaceHolder holder) {
		Log.i("encodingCallback", "surfaceCreated");
		// A held camera is reused only while CameraController still reports it open; otherwise a
		// new controller is built and configured.
		if (activity.camera == null || !CameraController.isOpen()) {
			activity.camera = new CameraController(activity.getApplicationContext());
			// Use camera 1 when present; otherwise fall back to camera 0 and hide the switch button
			if (CameraController.hasCamera(1)) {
				VideoCallFrameActivity.cameraId = 1; 
			} else {
				VideoCallFrameActivity.cameraId = 0;
				activity.findViewById(R.id.cameraSwitchButton).setVisibility(View.GONE);
			}
						
			// Returning right after finish() keeps the code from building an encoder for a camera
			// that failed to open.
			if (!activity.camera.openCamera(VideoCallFrameActivity.cameraId, VideoCallFrameActivity.cameraOrientation)) {
				Log.e("Camera", "Failed to open camera");
				activity.finish();
				return;
			}

			if (!activity.camera.setPreviewSize(activity.previewWidth, activity.previewHeight)) {
				Log.e("Camera", "Failed to access camera");
				activity.finish();
				return;
			}
		}

		// A new encoder is built on every surface creation, even when the camera was reused.
		activity.encoder = activity.createEncoder();
		if (activity.encoder == null) {
			Log.e("VideoCallFrameActivity", "Encoder is null! Exiting...");
			Toast.makeText(activity.getApplicationContext(), "Video not available! Encoder is null.", Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}

		Log.d("VideoCallFrameActivity", "encodingCallback surfaceCreated");
		// The encoder and display are attached before startPreview so that preview starts with
		// both in place.
		try {
			activity.camera.setEncoder(activity.encoder);
			activity.camera.setPreviewDisplay(holder);
			activity.camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
			activity.finish();
		}
	}

	@Override
	public final void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
		Log.d("VideoCallFrameActivity", "encodingCallback surfaceChanged");
		VideoCallFrameActivity.surfaceView.setZOrderOnTop(true);
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		Log.w("VideoCallFrameActivity", "encodingCallback surfaceDestroyed");
		try {
			// The camera is stopped but not released, so the next surfaceCreated can reuse it if
			// it is still open.
			if (activity.camera != null) activity.camera.stopPreview();
			if (activity.encoder != null) {
				activity.encoder.stopEncoding();
				activity.encoder.release();
			}
		} catch (Exception e) {
			e.printStackTrace();
			VideoCallFrameActivity.reportError(activity, "");
		}
	}
}
