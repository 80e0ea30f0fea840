/*
 * Wraps one android.hardware.Camera kept in a static field, so every instance and the static
 * isOpen check share the same device. openCamera must succeed before the preview size, callback,
 * display and start or stop methods are used, since they all act on that field.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public class CameraController {
	static Camera camera;

	public CameraController(Context context) {
	}

	public static boolean isOpen() {
		return camera != null;
	}

	public static boolean hasCamera(int id) {
		// Camera ids count from zero, so with two cameras hasCamera(1) is true and hasCamera(2) is
		// false.
		return id < Camera.getNumberOfCameras();
	}

	public boolean openCamera(int id, int orientation) {
		try {
			camera = Camera.open(id);
		} catch (RuntimeException e) {
			// Camera.open throws when the device is busy or unavailable; the assignment never
			// happens, so the field keeps its earlier value.
			return false;
		}
		camera.setDisplayOrientation(orientation);
		return true;
	}

	public boolean setPreviewSize(int width, int height) {
		var parameters = camera.getParameters();
		// An unsupported size returns false before the parameters are touched.
		if (!parameters.getSupportedPreviewSizes().contains(camera.new Size(width, height))) return false;
		parameters.setPreviewSize(width, height);
		camera.setParameters(parameters);
		return true;
	}

	public void setEncoder(Camera.PreviewCallback encoder) {
		camera.setPreviewCallback(encoder);
	}

	public void setPreviewDisplay(SurfaceHolder holder) throws java.io.IOException {
		camera.setPreviewDisplay(holder);
	}

	public void startPreview() {
		camera.startPreview();
	}

	public void stopPreview() {
		camera.stopPreview();
	}
}
