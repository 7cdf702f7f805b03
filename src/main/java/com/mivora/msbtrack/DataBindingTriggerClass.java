/*
 * Declares an empty class marked with the BindingBuildInfo annotation.
 */
package com.mivora.msbtrack;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
