/*
 * Declares a custom javax.inject scope annotation, kept at runtime.
 */
package com.norrovan.ui.base.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
