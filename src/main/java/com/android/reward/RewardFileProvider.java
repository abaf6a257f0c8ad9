/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.android.reward;

import androidx.core.content.FileProvider;

public class RewardFileProvider extends FileProvider {
}
