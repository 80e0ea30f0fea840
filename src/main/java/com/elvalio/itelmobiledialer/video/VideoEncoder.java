/*
 * Turns camera preview frames into H.264 with a MediaCodec encoder. The constructor configures and
 * starts the codec, onPreviewFrame copies each frame into a free input buffer, and stopEncoding
 * then release shut it down in that order.
 */
package com.elvalio.itelmobiledialer.video;

import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;

class VideoEncoder implements Camera.PreviewCallback {
	final MediaCodec codec;

	VideoEncoder(int width, int height) throws java.io.IOException {
		codec = MediaCodec.createEncoderByType("video/avc");
		var format = MediaFormat.createVideoFormat("video/avc", width, height);
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
		// Four bits per pixel: 640x480 gives 1,228,800 bits per second.
		format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
		format.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
		// Requests a key frame every second.
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
		codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		codec.start();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// A timeout of 0 means no waiting; when no input buffer is free, the frame is dropped.
		int index = codec.dequeueInputBuffer(0);
		if (index >= 0) {
			codec.getInputBuffer(index).put(data);
			// Timestamps are in microseconds, taken from the monotonic nanoTime clock.
			codec.queueInputBuffer(index, 0, data.length, System.nanoTime() / 1000, 0);
		}
	}

	void stopEncoding() {
		codec.stop();
	}

	void release() {
		codec.release();
	}
}
