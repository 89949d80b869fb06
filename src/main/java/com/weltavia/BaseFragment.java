package com.weltavia;

import androidx.fragment.app.Fragment;

/**
 * Base of the picture-book fragments.
 */
public abstract class BaseFragment extends Fragment {
}
