/*
 * Shows the video call layout and registers a VideoSurfaceCallback, given this activity, on the
 * SurfaceView's holder. The camera, preview size and encoder fields sit here beside a factory for
 * the encoder and a toast helper for errors.
 */
package com.elvalio.itelmobiledialer.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.switch_tel_phone_1534415721438_85749.R;

public class VideoCallFrameActivity extends Activity {
	static int cameraId;
	static int cameraOrientation = 90;
	static SurfaceView surfaceView;
	CameraController camera;
	VideoEncoder encoder;
	/**
	 * The 640x480 preview size is also what createEncoder passes to VideoEncoder.
	 */
	int previewWidth = 640;
	int previewHeight = 480;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_call);
		surfaceView = findViewById(R.id.surfaceView);
		surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
	}

	VideoEncoder createEncoder() {
		try {
			return new VideoEncoder(previewWidth, previewHeight);
		} catch (Exception e) {
			// Any failure to create, configure or start the codec yields null, so callers must
			// check before use.
			return null;
		}
	}

	/**
	 * The message is shown as a long toast prefixed with "Video failed!".
	 */
	static void reportError(Activity activity, String message) {
		Toast.makeText(activity, "Video failed! " + message, Toast.LENGTH_LONG).show();
	}
}
