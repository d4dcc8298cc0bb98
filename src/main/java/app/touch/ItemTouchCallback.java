/*
 * Supplies movement flags and drawing for touch-driven moves of RecyclerView items. f picks a flag
 * pair from the layout manager's type and orientation. g moves the touched item by the given
 * offsets, fades it in action state 1 and lifts it above its siblings. e undoes all of that. g and
 * e share state through a view tag that holds the item's elevation from before it was lifted, so e
 * can restore it only after g has run its active branch.
 */
package app.touch;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.i1_2;

import app.recyclerres.RecyclerViewIds;
import app.viewutil.ViewStateStore;

public final class ItemTouchCallback extends c0_2 {

    public boolean swipeEnabled = false;
    public boolean dragEnabled = false;

    /**
     * Returns c0_2.d applied to a pair of constants chosen by layout. Grids and lists each have
     * one pair for orientation 0 (horizontal) and another for vertical; any other layout manager,
     * or none at all, gets d(0, 0).
     */
    public int f(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // the movement flags depend on the layout orientation
        if (layoutManager instanceof GridLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager.getOrientation() == 0) {
                return c0_2.d(15, 3);
            }
            return c0_2.d(15, 12);
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager.getOrientation() == 0) {
                return c0_2.d(12, 3);
            }
            return c0_2.d(3, 12);
        }
        return c0_2.d(0, 0);
    }

    public void g(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Fading happens only in action state 1; every other state still gets the elevation and
        // translation handling below.
        if (actionState == 1) {
            //set the fade effect for views
            float alpha = 1.0f;

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                switch (linearLayoutManager.getOrientation()) {
                    case 0:
                        // Horizontal lists fade by vertical offset against item height, e.g. dY =
                        // -50 on a 200-pixel item gives 1 - 50/200 = 0.75.
                        alpha = 1.0f - (Math.abs(dY) / (float) viewHolder.itemView.getHeight());
                        break;
                    case 1:
                        // Vertical lists fade by horizontal offset against item width instead.
                        alpha = 1.0f - (Math.abs(dX) / (float) viewHolder.itemView.getWidth());
                        break;
                }
            }

            viewHolder.itemView.setAlpha(alpha);
        }

        // raise the active view above all its siblings and remember its original elevation
        final View swipeableView = viewHolder.itemView;
        if (isCurrentlyActive) {
            Object originalElevation = swipeableView.getTag(RecyclerViewIds.item_touch_helper_previous_elevation);
            // The tag is null only until the first active frame stores it, so the sibling scan and
            // lift happen once per activation rather than on every redraw.
            if (originalElevation == null) {
                originalElevation = ViewStateStore.getElevation(swipeableView);
                final int childCount = recyclerView.getChildCount();
                float max = 0;
                for (int i = 0; i < childCount; i++) {
                    final View child = recyclerView.getChildAt(i);
                    if (child == swipeableView) {
                        continue;
                    }
                    final float elevation = ViewStateStore.getElevation(child);
                    if (elevation > max) {
                        max = elevation;
                    }
                }
                // One above the highest sibling, e.g. siblings at 0, 2 and 4 give 5; the touched
                // view is skipped so its own elevation is not counted.
                float newElevation = 1.0f + max;
                ViewStateStore.setElevation(swipeableView, newElevation);
                // Saving the original value here is what lets e put it back later.
                swipeableView.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        // Translation is applied on every call, active or not, so the view follows the offsets
        // while it settles too.
        swipeableView.setTranslationX(dX);
        swipeableView.setTranslationY(dY);
    }

    public void e(RecyclerView.ViewHolder viewHolder) {
        // restore the elevation saved while the view was active
        final View swipeableView = viewHolder.itemView;
        // Only a Float tag is restored; if g never ran its active branch the tag is null and the
        // elevation is left as it is.
        Object originalElevation = swipeableView.getTag(RecyclerViewIds.item_touch_helper_previous_elevation);
        if (originalElevation instanceof Float) {
            ViewStateStore.setElevation(swipeableView, (Float) originalElevation);
        }
        // Clearing the tag makes the next activation capture a fresh original elevation.
        swipeableView.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, null);

        // Resets the translation and alpha that g may have changed.
        swipeableView.setTranslationX(0.0f);
        swipeableView.setTranslationY(0.0f);
        swipeableView.setAlpha(1.0f);
    }
}
