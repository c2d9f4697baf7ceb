// Stand-in for TR4Android's swipe configuration (see SwipeAdapter): the colours and texts of a
// row's swipe.
package com.tr4android.recyclerviewslideitem;

import android.content.Context;

/**
 * setDescriptionTextColorResource and the left and right undo setters below ignore their values in
 * this stub, while the library's builder keeps them for the swipe it draws.
 */
public class SwipeConfiguration {

    public enum SwipeBehaviour {
        NO_SWIPE, RESTRICTED_SWIPE, NORMAL_SWIPE
    }

    public static class Builder {
        private final SwipeConfiguration mConfiguration = new SwipeConfiguration();

        public Builder(Context context) {
        }

        public Builder setBackgroundColorResource(int colorRes) {
            mConfiguration.backgroundColorRes = colorRes;
            return this;
        }

        public Builder setDescription(int stringRes) {
            mConfiguration.descriptionRes = stringRes;
            return this;
        }

        public Builder setDescriptionTextColorResource(int colorRes) {
            return this;
        }

        public Builder setSwipeBehaviour(SwipeBehaviour behaviour) {
            mConfiguration.swipeBehaviour = behaviour;
            return this;
        }

        public Builder setUndoDescription(int stringRes) {
            mConfiguration.undoDescriptionRes = stringRes;
            return this;
        }

        public Builder setLeftUndoDescription(int stringRes) {
            return this;
        }

        public Builder setRightUndoDescription(int stringRes) {
            return this;
        }

        public Builder setUndoable(boolean undoable) {
            mConfiguration.undoable = undoable;
            return this;
        }

        public SwipeConfiguration build() {
            return mConfiguration;
        }
    }

    int backgroundColorRes;
    int descriptionRes;
    int undoDescriptionRes;
    boolean undoable;
    SwipeBehaviour swipeBehaviour;
}
