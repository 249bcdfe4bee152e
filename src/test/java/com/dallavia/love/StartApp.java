/*
 * Starts the launcher screen under Robolectric with native graphics, prints the visible texts of
 * its view tree, and renders the whole window into a PNG file. Backend.start() runs before the
 * activity is built, so the backend is already up when the splash starts. printTexts walks the
 * tree depth first, parents before children. The bitmap takes the decor view's width and height,
 * which setup() has already laid out.
 */
package com.dallavia.love;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavia.love.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: starts the app (App, then the launcher SplashActivity) with the backend stand-in,
 * prints the texts the first screen shows and writes it to target/first-screen.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Backend.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The condition is true from the start, so this call only adds whatever Backend.waitFor
        // does before its first check.
        Backend.waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("First screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // ARGB_8888 keeps the alpha channel, so transparent areas of the window stay transparent
        // in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false for every descendant of a hidden view, so returning here prunes the
        // whole subtree without skipping anything printable.
        if (!view.isShown()) {
            return;
        }
        // Non-empty text wins; a content description is printed, in brackets, only for views that
        // print no text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
