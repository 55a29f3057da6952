/*
 * Comparator that orders local contacts by their getAlphabet key. Each key is upper-cased in the
 * app locale and then compared with a Collator for that locale at PRIMARY strength.
 */
package com.veltenex.bean;

import com.veltenex.media.LanguageUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class BBLocalContactInfo$BBLocalContactInfoAlphabetComparable
  implements Comparator<BBLocalContactInfo>
{
  /**
   * The locale is read once per comparator, so a later locale change needs a new comparator.
   */
  private Locale defaultLocale = LanguageUtils.getLocale();
  Collator collator = Collator.getInstance(this.defaultLocale);

  public BBLocalContactInfo$BBLocalContactInfoAlphabetComparable()
  {
    // Accents and case are ignored when comparing.
    this.collator.setStrength(Collator.PRIMARY);
  }

  public int compare(BBLocalContactInfo left, BBLocalContactInfo right)
  {
    return this.collator.compare(left.getAlphabet().toUpperCase(this.defaultLocale), right.getAlphabet().toUpperCase(this.defaultLocale));
  }
}
