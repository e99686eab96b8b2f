/*
 * Scope annotation, kept at runtime, that marks the feed subcomponent.
 */
package com.norrovan.ui.feed.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@interface FeedScope {
}
