package com.velnetia.yihao;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the program (README): the backend stand-in comes up, TranActivity is launched by its launcher intent under
 * Robolectric, and each screen is printed and saved as a PNG in target/screens/. On a first start that is the guide;
 * its last page's button leads to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppRun.backend();
        Activity screen = AppRun.launcher();
        AppRun.idle(500);
        show(screen, 1);
        ViewPager guide = screen.findViewById(R.id.viewPager);
        if (guide != null && guide.getAdapter() != null) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            AppRun.idle(200);
            View go = screen.findViewById(R.id.btn_go);
            if (go != null && go.getVisibility() == View.VISIBLE) {
                go.performClick();
                AppRun.idle(2000);
                show(screen, 2);
            }
        }
        Activity next = AppRun.next(screen);
        if (next != null) {
            AppRun.idle(500);
            show(next, 3);
        }
    }

    private static void show(Activity screen, int n) throws Exception {
        System.out.println("=== screen " + n + ": " + AppRun.describe(screen));
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        AppRun.png(screen, png);
        System.out.println("(saved " + png + ")");
    }
}
