package com.dorrovel.reviewer;

import com.codename1.w.f_2;

/**
 * Forwards each result to PageViewer.arrangeResultPair, together with the two f_2 values and two
 * views captured at creation.
 */
final class ResultCallbackOne implements com.codename1.w.b.b {
    private final f_2 left;
    private final f_2 right;
    private final com.codename1.w.p leftView;
    private final com.codename1.w.p rightView;

    private ResultCallbackOne(f_2 left, f_2 right, com.codename1.w.p leftView, com.codename1.w.p rightView) {
        this.left = left;
        this.right = right;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public static com.codename1.w.b.b create(f_2 left, f_2 right, com.codename1.w.p leftView, com.codename1.w.p rightView) {
        return new ResultCallbackOne(left, right, leftView, rightView);
    }

    @Override
    public void a(com.codename1.w.b.a result) {
        // left and right share a type, so swapping them still compiles but swaps their roles.
        PageViewer.arrangeResultPair(this.left, this.right, this.leftView, this.rightView, result);
    }
}
