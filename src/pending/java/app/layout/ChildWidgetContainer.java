/*
 * Constraint widget that keeps an ordered list of child widgets and passes work down to them. F
 * hands the same solver holder first to the superclass and then to each child in list order. C
 * empties the list before the superclass runs. resolveNested walks the tree and recurses only into
 * children that are themselves containers.
 */
package app.layout;

import app.pool.SolverVariableHolder;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChildWidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    @Override
    public final void F(SolverVariableHolder linearSystem) {
        super.F(linearSystem);
        // The size is read once, so the loop covers the children present when it starts.
        int len = this.widgets.size();
        for (int i = 0; i < len; i++) {
            ConstraintWidget widget = this.widgets.get(i);
            widget.F(linearSystem);
        }
    }

    @Override
    public void C() {
        // Children are dropped first, so the superclass step runs on an empty container.
        this.widgets.clear();
        super.C();
    }

    public void resolveNested() {
        ArrayList<ConstraintWidget> arrayList = this.widgets;
        // widgets is a public field and can be reassigned, so a null list ends the walk quietly.
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = this.widgets.get(i);
            if (widget instanceof ChildWidgetContainer) {
                ((ChildWidgetContainer) widget).resolveNested();
            }
        }
    }
}
