/*
 * Gives a card a pressed feel: the card is its own touch listener, lifts its elevation on press
 * and lowers it again on release or cancel, without consuming the touch.
 */
package jp.velberia.adblock.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.cardview.widget.CardView;

public class AnimationCardView extends CardView
        implements View.OnTouchListener {
   /**
    * Length in milliseconds of both the lift and the drop animation.
    */
   private final int DURATION        = 150;

   public AnimationCardView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setOnTouchListener(this);
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ObjectAnimator objectAnimator;
      switch (event.getAction()) {
         default:
            break;

         case MotionEvent.ACTION_DOWN:
            // Raise the card while it is pressed
            objectAnimator = ObjectAnimator.ofFloat(view, "translationZ", 16.0F);
            objectAnimator.setDuration(DURATION);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.start();
            break;

         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like release, so a card whose gesture is taken over, for example
            // by a scrolling parent, does not stay raised.
            objectAnimator = ObjectAnimator.ofFloat(view, "translationZ", 0.0F);
            objectAnimator.setDuration(DURATION);
            objectAnimator.setInterpolator(new AccelerateInterpolator());
            objectAnimator.start();
            break;
      }

      // Returning false leaves the event to the view's own touch handling, so clicks still fire.
      return false;
   }
}
