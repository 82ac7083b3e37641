/*
 * Lays out RecyclerView items as a vertical stack of cards driven by one pixel scroll offset,
 * where each card takes itemHeight pixels of scrolling. onLayoutChildren sizes the cards from the
 * inner width and clamps the offset, then calls layoutAlbum. scrollVerticallyBy moves the offset,
 * clamps it the same way and lays out again. layoutAlbum places the current card at the bottom,
 * sliding with the offset. It stacks earlier cards above it with shrinking gaps and scale,
 * recycles views outside that range and re-adds the rest in position order.
 */
package com.meltalia.toolapp.widget.album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import layout.LayoutInfo;

public final class AlbumLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new RecyclerView.LayoutParams(-2, -2);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    public final float scaleRatio = 0.9F;
    /**
     * These start values are recomputed from the real width in onLayoutChildren before any layout
     * uses them.
     */
    public int itemWidth = (int) (getInnerWidth() * 0.87F);
    public int itemHeight = (int) ((float) itemWidth * 1.46F);

    /**
     * MAX_VALUE is clamped to itemHeight * childCount on the first layout, so the last item starts
     * as the current card.
     */
    public int scrollOffset = Integer.MAX_VALUE;
    public int childCount;

    public final int getInnerWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public final int getInnerHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public final void layoutAlbum(RecyclerView.Recycler recycler) {
        if ((getItemCount() == 0) || itemHeight == 0) {
            return;
        }

        // Integer division gives the current card's position. For example, with itemHeight 1000
        // and scrollOffset 2500, startPos is 2, offsety1 is 500 and ratio1 is 0.5.
        int startPos = (int) Math.floor(this.scrollOffset / this.itemHeight);


        int y1 = getInnerHeight() - itemHeight;
        int offsety1 = (scrollOffset) % itemHeight;
        float ratio1 = offsety1 * 1.0f / itemHeight; // 范围 0~1
        List<LayoutInfo> layoutInfoList = new ArrayList<>();
        int ii = startPos - 1;
        int level = 1;
        // Walks from startPos - 1 upward. For each card the gap shrinks by 0.8^level of half the
        // free height, and the scale shrinks by 0.9^(level - 1). With innerHeight 2000, card 1
        // sits at 1000 - 400 * 0.5 = 800 with scale 0.95.
        do {
            if (!((ii) >= 0)) break;
            double scaleDiff = Math.pow(0.8, level);
            double originY = (getInnerHeight() - itemHeight) / 2;
            double offsetY = originY * scaleDiff;

            int y = (int) (y1 - offsetY * ratio1);
            double scale = Math.pow(scaleRatio, level - 1);
            float scaleXY = (1 - (1.0f - scaleRatio) * ratio1);
            float z = y * 1.0f / getInnerHeight();
            LayoutInfo info = new LayoutInfo(y, (float) (scale * scaleXY), ratio1, z);
            // Inserting at the front keeps the list in ascending position order, which matches
            // minPos + index below.
            layoutInfoList.add(0, info);
            y1 -= offsetY;

            if (y1 <= 0) { // 到达顶部：最上面的卡片不再随滑动偏移和缩放
                info.y = (int) (y1+offsetY);
                double scaleDiffB = Math.pow(scaleRatio, level - 1);
                info.scale = (float) (scaleDiffB);
                break;
            }
            ii--;
            level++;
        } while (true);

        ii = startPos;
        // The clamp can make startPos equal childCount. In that case no current card is added, and
        // the last index becomes the bottom one.
        if (ii < childCount) {
            int y = (getInnerHeight() - offsety1);
            layoutInfoList.add(new LayoutInfo(y, 1.0f, offsety1 * 1.0F / itemHeight, y * 1.0F / getInnerHeight()));
        } else {
            ii--;
        }

        int layoutCount = layoutInfoList.size();
        int minPos = ii - (layoutCount - 1);
        int count = getChildCount() - 1;

        while (0 <= count) {
            int next = count - 1;
            View childView = this.getChildAt(count);
            if (childView != null) {
                int position = this.getPosition(childView);

                // Children outside [minPos, ii] are recycled, and the rest are scrapped next and
                // reused by getViewForPosition.
                if (position > ii || position < minPos) {
                    this.removeAndRecycleView(childView, recycler);
                }
            }

            if (next < 0) {
                break;
            }

            count = next;
        }

        this.detachAndScrapAttachedViews(recycler);

        if (layoutCount > 0) {
            int index = 0;

            while (true) {
                int n = index + 1;
                View scrap = recycler.getViewForPosition(minPos + index);
                LayoutInfo info = layoutInfoList.get(index);
                // Views are added in ascending position, so each lower card is drawn over the ones
                // above it.
                this.addView(scrap);
                scrap.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));

                int left = (getInnerWidth() - itemWidth) / 2;
                layoutDecorated(scrap, left, info.y, left + itemWidth, info.y + itemHeight);
                scrap.setPivotX(scrap.getWidth() / 2f);
                // The pivot at the top centre keeps each scaled card's top edge at info.y.
                scrap.setPivotY(0.0F);
                scrap.setScaleX(info.scale);
                scrap.setScaleY(info.scale);
                if (n >= layoutCount) {
                    break;
                }
                index = n;
            }
        }

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The pre-layout pass of item animations is skipped, and only the real pass places cards.
        if (state.isPreLayout()) {
            return;
        }
        this.detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            return;
        }
        this.itemWidth = (int) ((getInnerWidth()) * 0.87F);
        this.itemHeight = (int) ((float) this.itemWidth * 1.46F);
        this.childCount = getItemCount();
        this.scrollOffset = Math.max(this.itemHeight, this.scrollOffset);
        this.scrollOffset = Math.min(this.itemHeight * this.childCount, this.scrollOffset);
        layoutAlbum(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int targetOffset = this.scrollOffset + dy;
        this.scrollOffset = targetOffset;
        this.scrollOffset = Math.max(this.itemHeight, this.scrollOffset);
        this.scrollOffset = Math.min(this.itemHeight * this.childCount, this.scrollOffset);
        layoutAlbum(recycler);

        // Equals the clamped offset minus the old offset, the scroll actually consumed, which lets
        // RecyclerView detect hitting either end.
        return this.scrollOffset - targetOffset + dy;
    }
}
