/*
 * Robolectric tests for the gradient views and the controller behind them. The first test builds a
 * GradientColorView from a generated attribute set and attaches it to an activity. It then polls
 * the background until its colours change, and checks that detaching stops the updates. The second
 * test configures a GradientController by hand, wraps it in a ModeSwitchingAnimator and steps a
 * GradientColorTextView through OVERALL and SINGLE modes frame by frame. The third test checks
 * which animator class AnimatorFactory builds for each mode string, and which values the
 * controller reads back from the attributes.
 */
package com.cybemex.android.gradientcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.animator.ModeSwitchingAnimator;
import com.cybemex.android.gradientcolor.animator.ObjectAnimatorGradientAnimator;
import com.cybemex.android.gradientcolor.animator.SingleGradientAnimator;
import com.cybemex.android.gradientcolor.animator.modes.LinearAnimator;
import com.cybemex.android.gradientcolor.animator.modes.RadialAnimator;
import com.cybemex.android.gradientcolor.animator.modes.SweepAnimator;
import com.cybemex.android.gradientcolor.view.GradientColorTextView;
import com.cybemex.android.gradientcolor.view.GradientColorView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class GradientColorViewsTest {

    /**
     * JUnit makes a new test-class instance for every test method, so each test gets its own
     * set-up activity to use as context and content host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Every attribute except the mode is fixed (colour array, 1000 duration, 50 frame rate, 45
     * angle, clamp). This lets the third test compare parsed values against these literals
     * whatever mode it asks for.
     */
    private AttributeSet attrs(String mode) {
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gradient_colors, "@array/gradient_colors_default")
                .addAttribute(R.attr.gradient_mode, mode)
                .addAttribute(R.attr.gradient_duration, "1000")
                .addAttribute(R.attr.gradient_frameRate, "50")
                .addAttribute(R.attr.gradient_angle, "45")
                .addAttribute(R.attr.gradient_tileMode, "clamp")
                .build();
    }

    /** Runs the main looper frame by frame for the given time. */
    private static void advance(int millis) {
        // Steps are 16 ms, roughly one display frame, and the total rounds up to a whole step. For
        // example, advance(500) runs t = 0, 16, …, 496, which is 32 idles and 512 ms of looper
        // time.
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Waits for the frame thread to post a gradient other than the given colours. */
    private int[] nextGradient(GradientColorView view, int[] previous) throws InterruptedException {
        // The loop gives up after 200 tries of 10 ms real sleep, about two seconds. Real time must
        // pass because the gradient is posted from another thread, and idle() only runs what has
        // already reached the main looper. With previous set to null, the first non-null colour
        // array counts as new.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable background = view.getBackground();
            // Until the first gradient is posted the background may be some other drawable or
            // null, so those passes just wait.
            if (background instanceof GradientDrawable) {
                int[] colors = ((GradientDrawable) background).getColors();
                if (!Arrays.equals(colors, previous)) return colors;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no new gradient");
    }

    @Test
    public void viewFromXmlAttributesAnimatesItsGradientWhileAttached() throws Exception {
        GradientColorView view = new GradientColorView(activity, attrs("linear"));
        // A fixed 200×100 size gives the view non-zero bounds. Attaching it is what the test name
        // ties the animation to.
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 100));
        shadowOf(Looper.getMainLooper()).idle();

        int[] first = nextGradient(view, null);
        // This moves looper time 400 ms into the 1000 ms cycle, so the next posted gradient comes
        // from a later point than the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int[] later = nextGradient(view, first);
        // Only the first colour stop is compared, which is enough to show the gradient moved.
        assertNotEquals(first[0], later[0]);

        // Detached: no more frames reach the view.
        ((ViewGroup) view.getParent()).removeView(view);
        // This runs the detach work queued by removeView before the current background is taken as
        // the final one.
        shadowOf(Looper.getMainLooper()).idle();
        Drawable stopped = view.getBackground();
        // The view gets 100 ms of real time to post any further frame. assertSame compares
        // identity, so even a new drawable with equal colours would fail the check.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(stopped, view.getBackground());
    }

    @Test
    public void clockAnimatorPaintsTextViewsAndFollowsModeChanges() {
        int red = Color.RED;
        int blue = Color.BLUE;
        // As ColorfulUtil builds it for the lock-screen mode, and BaseClockFragment uses it.
        ShadowChoreographer.setPaused(true);
        GradientController controller = new GradientController();
        controller.setAnimationEnabled(true);
        controller.setGradientMode(IGradientAnimator.GradientMode.OVERALL);
        controller.setCount(7);
        controller.setInterval(30);
        controller.setColors(new int[] {red, blue});
        controller.setSpeed(1000);
        controller.setTileMode(Shader.TileMode.MIRROR);
        IGradientAnimator animator = new ModeSwitchingAnimator(controller);
        // refresh() runs before any target is added, so the text view first receives colours
        // through addTarget.
        animator.refresh();

        GradientColorTextView textView = new GradientColorTextView(activity, Robolectric
                .buildAttributeSet()
                .addAttribute(R.attr.gradient_customFont, "DejaVuSansMono-Oblique.ttf")
                .build());
        // The custom-font attribute must have produced a typeface object other than the default;
        // the check is by identity.
        assertNotSame(Typeface.DEFAULT, textView.getTypeface());
        FrameLayout root = new FrameLayout(activity);
        root.addView(textView);
        activity.setContentView(root);
        // Green is set before the animator takes over, because the last assertion expects
        // removeTarget to give this colour back.
        textView.setTextColor(Color.GREEN);
        textView.setShadowRadius(25f);

        // After 32 frames in OVERALL mode the text colour must be a blend: neither endpoint nor
        // the view's own green. The shadow must carry the same colour.
        animator.addTarget(textView);
        advance(500);
        int color = textView.getCurrentTextColor();
        assertTrue(color != red && color != blue && color != Color.GREEN);
        assertEquals(color, textView.getShadowColor());
        advance(300);
        assertNotEquals(color, textView.getCurrentTextColor());

        // Only the controller's mode changes and apply() is not called. The animator picks up the
        // change by itself within 300 ms, and SINGLE mode shows the first colour, red.
        controller.setGradientMode(IGradientAnimator.GradientMode.SINGLE);
        advance(300);
        assertEquals(red, textView.getCurrentTextColor());

        // apply() pushes the new one-colour list at once, which is why no frames are advanced
        // before the assertion.
        controller.setColors(new int[] {blue});
        controller.apply();
        assertEquals(blue, textView.getCurrentTextColor());

        // Removing the target restores the colour the view had before addTarget.
        animator.removeTarget(textView);
        assertEquals(Color.GREEN, textView.getCurrentTextColor());
    }

    @Test
    public void controllerFromAttributesBuildsTheAnimatorOfItsMode() {
        // The modes and animators arrays are parallel, so entry i of one must match entry i of the
        // other.
        String[] modes = {"single", "linear", "radial", "sweep", "overall"};
        Class<?>[] animators = {SingleGradientAnimator.class, LinearAnimator.class,
                RadialAnimator.class, SweepAnimator.class, ObjectAnimatorGradientAnimator.class};
        for (int i = 0; i < modes.length; i++) {
            GradientController controller = new GradientController(activity, attrs(modes[i]));
            // getClass() equality is exact, so an instance of a subclass of the expected animator
            // would fail.
            assertEquals(animators[i], AnimatorFactory.create(controller).getClass());
        }

        GradientController controller = new GradientController(activity, attrs("sweep"));
        // The count of 3 and the first colour come from the array resource named in attrs.
        // isLooping is true although attrs sets no looping attribute, so true is what the
        // controller uses when none is given.
        assertEquals(3, controller.getColorCount());
        assertEquals(0xFFFF5040, controller.getColors()[0]);
        assertEquals(1000, controller.getDuration());
        assertEquals(50, controller.getFrameRate());
        assertEquals(45, controller.getAngle());
        assertEquals(Shader.TileMode.CLAMP, controller.getTileMode());
        assertTrue(controller.isLooping());
    }
}
