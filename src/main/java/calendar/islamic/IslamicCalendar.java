/*
 * Gregorian calendar whose YEAR, MONTH and DATE are read and written as a Hijri date, while the
 * inherited fields and time stay Gregorian. computeFields caches the Hijri date converted from the
 * time, and get returns it. set converts a changed Hijri date back into Gregorian fields. add and
 * roll count months as year * 12 + month, and month names come from IslamicMonthNames.
 */
package calendar.islamic;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Islamic calendar class.
 */

public class IslamicCalendar extends GregorianCalendar
{
	/**
	 * Hijri year, month and day, indexed by the Calendar field constants.
	 */
	protected int[] fieldValues;

	public IslamicCalendar() {
		this(TimeZone.getDefault(), Locale.getDefault());
	}

	/**
	 * Maps each non-empty month name to its index, so the name at index 3 maps to 3. Returns null
	 * for styles that have no names.
	 */
	private Map getDisplayNameMap(int field, int style, Locale loc) {
		String[] names = this.getMonthNames(field, style, new IslamicMonthNames(loc));
		if (names != null) {
			Map m = new HashMap();
			for (int i = 0; i < names.length; i++) {
				if (names[i].length() != 0)
					m.put(names[i], i);
			}
			return m;
		}
		return null;
	}

	/**
	 * SHORT selects the first name set and LONG the second; any other field or style gives null.
	 */
	private String[] getMonthNames(int field, int style, IslamicMonthNames months) {
		if (field == Calendar.MONTH) {
			if (Calendar.SHORT == style)
				return months.getFirstNames();
			if (Calendar.LONG == style)
				return months.getSecondNames();
		}
		return null;
	}

	@Override
	protected void computeFields()
	{
		super.computeFields();
		if (fieldValues == null) {
			fieldValues = new int[fields.length];
		}
		// year, month and day are kept in the converted calendar
		int[] ihdate = HijriConverter.hijriFromMillis(time);
		fieldValues[Calendar.YEAR] = ihdate[0];
		fieldValues[Calendar.MONTH] = ihdate[1];
		fieldValues[Calendar.DATE] = ihdate[2];
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof IslamicCalendar)
			return super.equals(obj);
		return false;
	}

	@Override
	public int get(int field)
	{
		switch (field) {
		case Calendar.YEAR:
		case Calendar.MONTH:
		case Calendar.DATE:
			// Hijri values come from computeFields, run again first if a field was set since.
			complete();
			return fieldValues[field];
		default:
			return super.get(field);
		}
	}

	@Override
	public String getDisplayName(int field, int style, Locale locale) {
		if (field == Calendar.MONTH) {
			IslamicMonthNames months = new IslamicMonthNames(locale);
			String[] names = this.getMonthNames(field, style, months);
			if (names != null) {
				// The index is the Hijri month, not the Gregorian one; a month past the end of the
				// name array gives null.
				int index = get(field);
				if (index < names.length)
					return names[index];
			}
			return null;
		}
		return super.getDisplayName(field, style, locale);
	}

	@Override
	public Map getDisplayNames(int field, int style, Locale locale)
	{
		if (field == Calendar.MONTH) {
			if (style == Calendar.ALL_STYLES) {
				Map shortn = getDisplayNameMap(field, Calendar.SHORT, locale);
				Map longn = getDisplayNameMap(field, Calendar.LONG, locale);
				// Long names are merged into the short map, so a name found in both keeps a single
				// entry.
				if (shortn == null) {
					return longn;
				}
				if (longn != null) {
					shortn.putAll(longn);
				}
				return shortn;
			} else {
				return getDisplayNameMap(field, style, locale);
			}
		}
		return super.getDisplayNames(field, style, locale);
	}

	/** DAY_OF_MONTH's maximum is the Hijri month's length, 29 or 30. */
	@Override
	public int getActualMaximum(int field)
	{
		if (field == Calendar.DATE)
			return HijriConverter.daysInMonth(get(Calendar.YEAR), get(Calendar.MONTH));
		return super.getActualMaximum(field);
	}

	@Override
	public int hashCode()
	{
		return (super.hashCode() ^ 0x26e);
	}

	@Override
	public void set(int field, int value)
	{
		switch (field) {
		case Calendar.YEAR:
		case Calendar.MONTH:
		case Calendar.DATE:
			// Starts from the current Hijri date and replaces only the given part. Setting MONTH
			// to 2 on Hijri 1445-11-10 gives 1445-2-10 before converting back.
			int[] ihDate = HijriConverter.hijriFromDate(getTime());
			if (field == Calendar.YEAR) {
				ihDate[0] = value;
			} else if (field == Calendar.MONTH) {
				ihDate[1] = value;
			} else {
				ihDate[2] = value;
			}
			int[] gDate = HijriConverter.gregorianFromHijri(ihDate[0], ihDate[1], ihDate[2]);
			super.set(Calendar.YEAR, gDate[0]);
			super.set(Calendar.MONTH, gDate[1]);
			super.set(Calendar.DATE, gDate[2]);
			complete();
			break;
		default:
			super.set(field, value);
		}		
	}

	/**
	 * Year and month move in the Hijri calendar; the base class would pass Gregorian values to
	 * set. The day is kept, or becomes the last day of a shorter month.
	 */
	@Override
	public void add(int field, int amount)
	{
		if (field == Calendar.YEAR || field == Calendar.MONTH) {
			// Example: month 11 of 1445 plus 2 months gives 1445 * 12 + 11 + 2 = 17353, which
			// moveToMonth splits into year 1446, month 1.
			moveToMonth(get(Calendar.YEAR) * 12 + get(Calendar.MONTH) + (field == Calendar.YEAR ? 12 * amount : amount));
		} else {
			super.add(field, amount);
		}
	}

	/** Rolling the month stays in the Hijri year; rolling the year is the same as adding to it. */
	@Override
	public void roll(int field, int amount)
	{
		if (field == Calendar.MONTH) {
			// floorMod keeps the month in 0 to 11 even for negative amounts, so month 1 rolled by
			// -3 gives month 10 of the same year.
			moveToMonth(get(Calendar.YEAR) * 12 + Math.floorMod(get(Calendar.MONTH) + amount, 12));
		} else if (field == Calendar.YEAR) {
			add(field, amount);
		} else {
			super.roll(field, amount);
		}
	}

	/** Moves to Hijri month (year * 12 + month). */
	private void moveToMonth(int months)
	{
		// The day is set to 1 before the year and month change so each intermediate date exists.
		// It is then restored and clamped to the new month's length, so 30 becomes 29 in a 29-day
		// month.
		int day = get(Calendar.DATE);
		set(Calendar.DATE, 1);
		set(Calendar.YEAR, Math.floorDiv(months, 12));
		set(Calendar.MONTH, Math.floorMod(months, 12));
		set(Calendar.DATE, Math.min(day, getActualMaximum(Calendar.DATE)));
	}

	public IslamicCalendar(TimeZone zone, Locale locale) {
		super(zone, locale);
	}
}
