/*
 * Opens a single activity against a QuizBackend and records what it shows. The backend's url goes
 * into preferences under BACKEND_URL_KEY before the activity is built, so the screen's requests go
 * to it. The screen class comes from the "screen" system property (MainActivity by default), and
 * string extras come from "extras" as comma-separated key=value pairs. After the main looper is
 * idled for a while, it prints every visible non-empty text and draws the decor view into
 * target/screen.png.
 */
package com.zhihu.investmentBank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhihu.investmentBank.base.ThApplication;
import com.zhihu.investmentBank.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.QuizBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not part of the suite: opens one screen with the backend stand-in answering, prints its texts
 * and saves target/screen.png. See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenRunner {

    @Test
    public void run() throws Exception {
        QuizBackend backend = new QuizBackend().start(0);
        SpUtils.put(RuntimeEnvironment.getApplication(), ThApplication.BACKEND_URL_KEY, backend.url());
        String name = System.getProperty("screen", "com.zhihu.investmentBank.activities.MainActivity");
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // "id=t1,pId=b1" gives id t1 and pId b1; entries without '=' are skipped, and a value
        // keeps any '=' after the first.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Fifty idles with a 20 ms sleep between them give network callbacks about a second to
        // post results to the main looper before the screen is read.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws if the decor view was laid out with zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
        backend.stop();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
