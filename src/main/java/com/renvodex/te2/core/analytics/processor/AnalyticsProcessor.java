/*
 * Feeds every incoming event through each pattern in turn. Whenever a pattern completes, it
 * publishes a ProcessedAnalyticsEvent on a shared subject.
 */
package com.renvodex.te2.core.analytics.processor;

import com.renvodex.te2.core.AnalyticsEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class AnalyticsProcessor {

	private final List<AnalyticsPattern> patterns;
	private PublishSubject<ProcessedAnalyticsEvent> subject = PublishSubject.create();

	public AnalyticsProcessor(List<AnalyticsPattern> patterns) {
		// Keeps the given list itself, so that list must support addAll for addPatterns.
		this.patterns = patterns;
	}

	public void addPatterns(List<AnalyticsPattern> patterns) {
		this.patterns.addAll(patterns);
	}

	public void registerAnalyticsInput(Observable<AnalyticsEvent> eventObservable) {

		// Every registered input shares the same pattern objects, so their step progress mixes
		// events from all inputs.
		eventObservable.subscribe(new Consumer<AnalyticsEvent>() {
			@Override
			public void accept(AnalyticsEvent analyticsEvent) throws Exception {
				for (AnalyticsPattern p : patterns) {
					if (p.evaluate(analyticsEvent)) {
						subject.onNext(new ProcessedAnalyticsEvent(analyticsEvent, p.getAppAnalyticsEventType(), p.getTag()));
					}
				}
			}
		});
	}

	/**
	 * A PublishSubject delivers only events emitted after subscription.
	 */
	public Observable<ProcessedAnalyticsEvent> getObservable() {
		return subject;
	}

}
