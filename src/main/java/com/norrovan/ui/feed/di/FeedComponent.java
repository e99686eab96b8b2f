/*
 * Dagger subcomponent in the feed scope that uses FeedModule to inject a FeedFragment.
 */
package com.norrovan.ui.feed.di;

import com.norrovan.ui.feed.FeedFragment;

import dagger.Subcomponent;

@FeedScope
@Subcomponent(
        modules = FeedModule.class
)
public interface FeedComponent {
    void inject(FeedFragment fragment);
}
