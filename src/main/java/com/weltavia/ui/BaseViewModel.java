/*
 * Gives every view model that extends it the shared DataRepository instance as its persistence
 * layer.
 */
package com.weltavia.ui;

import androidx.lifecycle.ViewModel;

import com.weltavia.data.DataRepository;

/**
 * DESC: 统一设置持久层为DataRepository
 */
public abstract class BaseViewModel extends ViewModel {
    protected DataRepository dataRepository = DataRepository.getInstance();
}
