/*
 * FeedScope subcomponent that uses SearchModule to fill SearchActivity's injected fields.
 */
package com.norrovan.ui.feed.di;

import com.norrovan.ui.search.SearchActivity;

import dagger.Subcomponent;

@FeedScope
@Subcomponent(modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity searchActivity);
}
