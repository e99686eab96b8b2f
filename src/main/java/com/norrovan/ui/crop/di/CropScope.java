/*
 * Scope marking crop bindings kept once per CropComponent instance.
 */
package com.norrovan.ui.crop.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface CropScope {
}
