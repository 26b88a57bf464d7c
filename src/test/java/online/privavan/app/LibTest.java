/*
 * Calls lib's checks statically with a null BA. The tests cover a national code check digit, IBAN
 * validation with mod 97 and the bank lookup, and the remainder of a long digit string.
 */
package online.privavan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LibTest {
	@Test
	public void nationalCodeCheckDigit() throws Exception {
		// With weights 10 down to 2, the first nine digits sum to 8+14+18+20+20+18+14 = 112, and
		// 112 mod 11 = 2, so the check digit is 11 − 2 = 9.
		assertTrue(lib._isnum(null, "0012345679"));
		assertTrue(lib._isnum(null, " 0012345679 "));
		assertFalse(lib._isnum(null, "0012345678"));
		// remainder below 2: the check digit equals the remainder itself
		assertTrue(lib._isnum(null, "1000000011"));
		assertFalse(lib._isnum(null, "1000000010"));
		// The weighted sum 54 gives remainder 10 and check digit 1, which does match, yet a code
		// made of one repeated digit is still rejected.
		assertFalse(lib._isnum(null, "1111111111"));
		assertFalse(lib._isnum(null, "001234567"));
		assertFalse(lib._isnum(null, "00123a5679"));
		assertFalse(lib._isnum(null, "-001234567"));
		assertFalse(lib._isnum(null, "00123456.9"));
	}

	@Test
	public void ibanMod97WithTheBankTable() throws Exception {
		// Moving the country letters (I=18, R=27) and the check digits behind the rest gives the
		// string whose remainder mod 97 is 1 in the last test.
		assertTrue(lib._isshaba(null, "IR050170000000123456789012"));
		assertFalse(lib._isshaba(null, "IR060170000000123456789012"));
		assertFalse(lib._isshaba(null, "DE050170000000123456789012"));
		assertFalse(lib._isshaba(null, "IR05017000000012345678901"));
		assertEquals("MELLI_BANK", lib._iban_parser(null, "IR050170000000123456789012").Get(2));
		// A two-digit id does not match; the table is keyed by three digits.
		assertEquals("", lib._find_by_id(null, "17"));
		assertEquals("AYANDEH_BANK", lib._find_by_id(null, "062"));
	}

	@Test
	public void remainderOfALongNumber() throws Exception {
		// 1234 − 97·12 = 70; spaces are ignored, and an empty string gives "0".
		assertEquals("70", lib._modlarg(null, "1234", 97));
		assertEquals("70", lib._modlarg(null, "12 34", 97));
		assertEquals("0", lib._modlarg(null, "", 97));
		assertEquals("1", lib._modlarg(null, "0170000000123456789012182705", 97));
	}
}
