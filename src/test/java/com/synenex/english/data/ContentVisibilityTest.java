/*
 * Checks isShow on albums and videos against one fixed device. setUp installs a device of grade 2
 * whose content test "on" is enabled and "off" is disabled. Each test parses its models from JSON
 * and asks whether they show, and tearDown clears the current device.
 */
package com.synenex.english.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synenex.english.data.video.VideoModel;
import com.synenex.english.util.JSONUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lists hide what the device's content tests and grade do not allow (isShow). */
@RunWith(RobolectricTestRunner.class)
public class ContentVisibilityTest {

    @Before
    public void setUp() {
        Device.setCurrent(JSONUtil.toObject("{\"grade\":2,\"content_tests\":["
                + "{\"id\":\"on\",\"enabled\":true},{\"id\":\"off\",\"enabled\":false}]}", Device.class));
    }

    @After
    public void tearDown() {
        Device.setCurrent(null);  // later tests start from the stored device, as a new process does
    }

    @Test
    public void albumUnderContentTestShowsOnlyWhileItsTestIsEnabled() {
        // An album with no content_test shows whatever the device's tests are. A test id the
        // device does not list hides the album, the same as a disabled one.
        assertTrue(album("{\"id\":1}").isShow());
        assertTrue(album("{\"id\":2,\"content_test\":\"on\"}").isShow());
        assertFalse(album("{\"id\":3,\"content_test\":\"off\"}").isShow());
        assertFalse(album("{\"id\":4,\"content_test\":\"unknown\"}").isShow());
    }

    @Test
    public void videoAboveTheDevicesGradeIsHidden() {
        // Grade 2 equals the device's grade and shows. Grade 3 is one above it and hides.
        assertTrue(JSONUtil.toObject("{\"id\":1,\"grade\":2}", VideoModel.class).isShow());
        assertFalse(JSONUtil.toObject("{\"id\":2,\"grade\":3}", VideoModel.class).isShow());
    }

    private static Album album(String json) {
        return JSONUtil.toObject(json, Album.class);
    }
}
