/*
 * Runs the app from launch and reports every new screen it reaches: the activity name, the texts
 * of its views and a PNG of its window under target/screens. Native graphics mode is set so that
 * the drawn bitmap holds real pixels.
 */
package online.privavan.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the stand-in servers, launches main and prints each screen
 * the app reaches with the texts of its views, saving a screenshot of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Host h = new Host();
		File dir = new File("target/screens");
		dir.mkdirs();
		h.launch();
		Activity shown = null;
		int screens = 0;
		// idle goes back to 0 on each new screen, so the run ends only after 300 steps in a row
		// show nothing new.
		for (int idle = 0; idle < 300; idle++) {
			h.step();
			Thread.sleep(2);
			Activity a = h.front();
			ViewGroup content = a == null ? null : (ViewGroup) a.findViewById(android.R.id.content);
			// A screen counts once the front activity has changed and its content root has views
			// loaded.
			if (a == shown || content == null || ((ViewGroup) content.getChildAt(0)).getChildCount() == 0) continue;
			shown = a;
			idle = 0;
			// Files are numbered in order of appearance, so names stay unique when the same
			// activity shows twice.
			File png = new File(dir, ++screens + "-" + a.getClass().getSimpleName() + ".png");
			System.out.println("== screen " + screens + ": " + a.getClass().getSimpleName());
			for (String t : Host.texts(content)) System.out.println("   " + t);
			save(a.getWindow().getDecorView(), png);
			System.out.println("   (screenshot " + png.getPath() + ")");
		}
		standin.Server.stop();
	}

	private static void save(View root, File png) throws Exception {
		int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
		// Measuring and laying out at the display size first gives the decor view a size to draw
		// at; PNG is lossless, so the quality of 100 has no effect.
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(png)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
