package welratec.flion.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Abstract base with no members; concrete fragments extend it through widget.BaseFragment.
 */
public abstract class BaseFragment2 extends Fragment {
}
