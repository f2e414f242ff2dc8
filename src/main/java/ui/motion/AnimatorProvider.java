/*
 * Contract for supplying an optional Animator when a view appears in or disappears from a scene
 * root; either method may return null.
 */
package ui.motion;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AnimatorProvider {

    @Nullable
    Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view);


    @Nullable
    Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view);
}
