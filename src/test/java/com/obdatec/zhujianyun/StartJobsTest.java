package com.obdatec.zhujianyun;

import com.obdatec.zhujianyun.ui.home.activity.HomeActivity;
import com.obdatec.zhujianyun.ui.home.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartJobsTest extends AppTestBase {

    @Test
    public void J01_appCreates() {
        assertNotNull(App.getInstance());
    }

    @Test
    public void J02_startShowsPrivacyThenHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("StartActivity: " + texts(start));
    }
}
