/*
 * Item decoration for a GridLayoutManager that adds vertical gaps of dividerSize and shares out
 * dividerWidth of horizontal gap among columns, set up through a mutable Builder. getItemOffsets
 * reads each child's grid layout params for its span index and size, sets top and bottom from its
 * adapter position, then sets left and right by the chosen mode. Space-even mode also puts gaps on
 * both outer edges, while split mode leaves the outer edges at zero. spanCount must be positive
 * and the list must use a GridLayoutManager, since the params are cast and the counts are used as
 * divisors.
 */
package com.ralvolin.reader.lib.weight.recyclerview;

import app.reader.util.DimenUtil;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OneDivider extends RecyclerView.ItemDecoration {
    public static class Builder {

        public static int MODE_SPACE_EVEN = 0;

        public static int MODE_SPACE_SPLIT = 1;

        /**
         * Vertical gap used as the top offset, and optionally the bottom one; 20dp by default.
         */
        public int dividerSize = DimenUtil.dpToPx(20.0F);

        /**
         * Horizontal gap between columns; the default of 0 gives no side offsets.
         */
        public int dividerWidth = 0;

        public int spanCount;

        /**
         * Compared with the first item's span size, and divides spanCount to count first-row
         * items, so it must be nonzero when topOnlyAfterFirstRow is set.
         */
        public int edgeSpanSize;

        public boolean includeTopEdge;

        public boolean includeBottomEdge;

        public boolean topOnlyAfterFirstRow;

        /**
         * 0 (MODE_SPACE_EVEN, the default) picks even spacing; any other value picks split mode.
         */
        public int mode;

        /**
         * When true, items that span the full row get no side offsets.
         */
        public boolean skipFullSpan;

        public Builder setDividerSize(int dividerSize) {
            this.dividerSize = dividerSize;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setEdgeSpanSize(int edgeSpanSize) {
            this.edgeSpanSize = edgeSpanSize;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setDividerWidth(int dividerWidth) {
            this.dividerWidth = dividerWidth;
            return this;
        }

        public Builder setSkipFullSpan(boolean skipFullSpan) {
            this.skipFullSpan = skipFullSpan;
            return this;
        }

        public OneDivider build() {
            return new OneDivider(this);
        }

        public Builder withContext(Context context) {
            return this;
        }
    }

    public Builder options;

    /**
     * Leaves options null; it must be assigned before layout, since getItemOffsets reads it.
     */
    public OneDivider() {

    }

    public OneDivider(Builder options) {
        this.options = options;
    }

    public final int getSpacingPerSpan() {
        // Share of the total horizontal space per column, counting spanCount + 1 gaps; integer
        // division truncates, e.g. width 10 and 3 spans give 40 / 3 = 13.
        return options.dividerWidth * (options.spanCount + 1) / options.spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        final int spanSize = params.getSpanSize();
        final int spanIndex = params.getSpanIndex();

        int position = parent.getChildAdapterPosition(view);
        // The first item gets a top gap only with includeTopEdge, unless its span size equals
        // edgeSpanSize, which sends it to the general rule below.
        if (position == 0 && spanSize != options.edgeSpanSize) {
            if (options.includeTopEdge) {
                outRect.top = options.dividerSize;
            }
        } else {
            if (options.topOnlyAfterFirstRow) {
                // Example: spanCount 3 and edgeSpanSize 1 leave positions 0 to 2 without a top gap
                // and add it from position 3 on.
                if (position >= (options.spanCount / options.edgeSpanSize)) {
                    outRect.top = options.dividerSize;
                }
            } else {
                outRect.top = options.dividerSize;
            }
        }


        // The last item gets a bottom gap only with includeBottomEdge, and only when it does not
        // span the full row.
        if (position == state.getItemCount() - 1 && spanSize != options.spanCount) {
            if (options.includeBottomEdge) {
                outRect.bottom = options.dividerSize;
            }
        }

        if (options.mode == Builder.MODE_SPACE_EVEN) {

            if (options.skipFullSpan && spanSize == options.spanCount) {
                return;
            }

            //间隙均分
            final int spacingPerSpan = getSpacingPerSpan();
            // Each column's left plus right equals spacingPerSpan: with width 10 and 3 spans (13
            // per span), columns 0, 1 and 2 get left/right of 10/3, 7/6 and 4/9, so both inner
            // gaps are 10 and the outer edges are 10 and 9.
            outRect.left = options.dividerWidth * (spanIndex + 1) - spanIndex * spacingPerSpan;
            outRect.right = (spanIndex + 1) * spacingPerSpan - options.dividerWidth * (spanIndex + 1);
        } else {
            if (options.skipFullSpan && spanSize == options.spanCount) {
                return;
            }
            // Split mode multiplies dividerWidth by the number of columns to the left or right and
            // divides by spanCount; width 10 and 3 spans give 0/6, 3/3 and 6/0, so the outer edges
            // stay zero and the inner gaps are 9 after truncation.
            int left = options.dividerWidth * spanIndex;
            outRect.left = left / options.spanCount;
            int right = options.dividerWidth * (options.spanCount - (spanIndex + 1));
            outRect.right = right / options.spanCount;
        }
    }
}
