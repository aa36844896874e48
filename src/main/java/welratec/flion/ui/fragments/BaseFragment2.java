package welratec.flion.ui.fragments;

/**
 * Abstract base with no members; concrete fragments extend it.
 */
public abstract class BaseFragment2 {
}
