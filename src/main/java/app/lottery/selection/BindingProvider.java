package app.lottery.selection;

import app.ui.binding.PelmerenGameBinding;

/**
 * Gives access to a view binding.
 */
public interface BindingProvider {
    /**
     * @return The ViewBinding associated with this object.
     */
    PelmerenGameBinding get_binding();
}
