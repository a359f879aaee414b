/*
 * Keeps child widgets in an array and feeds them, in array order, to two helper calls used for
 * constraint layout analysis.
 */
package app.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.h_2;
import androidx.constraintlayout.core.widgets.analyzer.n_2;

import java.util.ArrayList;

public class ConstraintGroup extends ConstraintWidget implements ConstraintContainer {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    /**
     * Number of filled leading slots in children; both loops read only indexes below it, so with
     * zero nothing is passed on.
     */
    public int childCount = 0;

    // Adds every child to the group first, then collects the dependents of each child.
    public final void analyzeChildren(ArrayList<n_2> list, int i, n_2 group) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            group.a(this.children[i2]);
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            h_2.a(this.children[i3], i, list, group);
        }
    }
}
