/*
 * Runs the activity through creation, fires surfaceCreated on every callback registered with the
 * fake holder, then expects an encoder to exist and the activity to still be running.
 */
package com.elvalio.itelmobiledialer.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoCallFrameActivityTest {
	@Test
	public void surfaceCreatedStartsVideo() {
		var activity = Robolectric.setupActivity(VideoCallFrameActivity.class);
		// The static surfaceView field gives the test the view that onCreate looked up.
		var holder = shadowOf(VideoCallFrameActivity.surfaceView).getFakeSurfaceHolder();
		for (var callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		assertNotNull(activity.encoder);
		assertFalse(activity.isFinishing());
	}
}
