/*
 * Dagger scope annotation, kept at runtime, marking bindings shared within one details component.
 */
package com.norrovan.ui.details.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface DetailsScope {}
