package com.norrovan.ui.filter.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope for {@link FilterModule}
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface FilterScope {
}
