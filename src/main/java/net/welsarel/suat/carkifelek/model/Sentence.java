/*
 * Pairs a sentence with its explanation; the constructor always replaces the default explanation.
 */
package net.welsarel.suat.carkifelek.model;

public final class Sentence {
	
	public String sentence, explanation = "Yok";

	public Sentence(String sentence, String explanation) {
		this.sentence = sentence;
		this.explanation = explanation;
	}
	
}
