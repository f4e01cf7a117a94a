package com.cyrolio.leckertagesrezepte.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.leckertagesrezepte.R;

/**
 * Swipe a row to the left to uncover a delete button on its right; a swipe past the threshold
 * presses it and calls {@link SwipeControllerActions#onRightClicked(int)} with the row's
 * position. The host draws the button from its item decoration through {@link #onDraw(Canvas)}.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    private final SwipeControllerActions actions;

    private final String buttonText;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The row being swiped and how far, kept from onChildDraw for onDraw. Null while no row is
     * moved.
     */
    @Nullable
    private RecyclerView.ViewHolder currentItemViewHolder = null;

    private float currentDx = 0f;

    public SwipeController(SwipeControllerActions actions, @Nullable Activity activity) {
        this.actions = actions;
        this.buttonText = activity != null ? activity.getString(R.string.favorites_edit_delete) : "";
        paint.setTextAlign(Paint.Align.CENTER);
        float density = activity != null ? activity.getResources().getDisplayMetrics().density : 1f;
        paint.setTextSize(14 * density);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getBindingAdapterPosition();
        currentItemViewHolder = null;
        // The row comes back until the list drops it, so a removal that does not happen leaves
        // no gap.
        RecyclerView.Adapter<?> adapter = viewHolder.getBindingAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        if (position != RecyclerView.NO_POSITION) {
            actions.onRightClicked(position);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            currentItemViewHolder = dX < 0 ? viewHolder : null;
            currentDx = dX;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (currentItemViewHolder == viewHolder) {
            currentItemViewHolder = null;
        }
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Draws the delete button in the space the swiped row uncovers.
     */
    public void onDraw(Canvas c) {
        RecyclerView.ViewHolder holder = currentItemViewHolder;
        if (holder == null) {
            return;
        }
        View itemView = holder.itemView;
        RectF button = new RectF(itemView.getRight() + currentDx, itemView.getTop(),
                itemView.getRight(), itemView.getBottom());
        paint.setColor(Color.RED);
        c.drawRect(button, paint);
        paint.setColor(Color.WHITE);
        c.drawText(buttonText, button.centerX(), button.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
