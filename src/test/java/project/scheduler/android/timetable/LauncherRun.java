/*
 * Builds the launcher through setup(), walks its window's view tree to print its texts, then draws
 * the same tree into a bitmap and saves it as a PNG. NATIVE graphics mode makes draw() paint real
 * pixels, and the qualifiers fix the screen at 360 by 640 dp at xhdpi, which is 720 by 1280
 * pixels.
 */
package project.scheduler.android.timetable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): runs the launcher under Robolectric, prints the texts on its
 * screen and writes target/launcher.png. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherRun {

    @Test
    public void start() throws Exception {
        Main_Screen activity = Robolectric.buildActivity(Main_Screen.class).setup().get();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws on a zero width or height, so this needs the decor view already laid
        // out, which setup() does by making the activity visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/launcher.png");
    }

    /**
     * Depth first, in child order; buttons are TextViews, so their labels print too, and views
     * that are neither, such as images, print nothing.
     */
    private void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
