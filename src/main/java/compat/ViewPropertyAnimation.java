package compat;

/** A view's running property animation, as kept in ViewSupport.viewAnimators. */
public final class ViewPropertyAnimation {
}
