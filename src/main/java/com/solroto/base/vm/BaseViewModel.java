package com.solroto.base.vm;

import androidx.lifecycle.ViewModel;

/**
 * Root of the kit's view models: the type VMActivity, VMFragment and VMDialogFragment look up in
 * their generic arguments to create the screen's view model.
 */
public abstract class BaseViewModel extends ViewModel {
}
