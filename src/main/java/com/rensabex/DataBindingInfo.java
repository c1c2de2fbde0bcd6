/*
 * An empty marker class whose annotation carries data-binding build information.
 */
package com.rensabex;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
