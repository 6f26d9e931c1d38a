/*
 * Tests InvoiceParser's static lookups of due date, KID and account number in Norwegian or English
 * invoice text, its fill step that writes them onto an EmailEntity, and its account number check.
 */
package no.telvatro.service;

import no.telvatro.entity.EmailEntity;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InvoiceParserTest {

    @Test
    void readsEachField() {
        // Only the value after the due-date label should count, not the earlier invoice date;
        // dotted, ISO and single-digit day and month forms are all expected to parse.
        assertEquals(LocalDate.of(2026, 12, 20), InvoiceParser.dueDate("Fakturadato 01.12.2026\nForfallsdato: 20.12.2026"));
        assertEquals(LocalDate.of(2026, 1, 5), InvoiceParser.dueDate("Due date 2026-01-05"));
        assertEquals(LocalDate.of(2026, 3, 7), InvoiceParser.dueDate("Forfall 7.3.2026"));
        assertEquals("1234567890", InvoiceParser.kid("Betal med KID 1234567890 innen fristen"));
        assertEquals("12345678903", InvoiceParser.accountNumber("Kontonummer 1234.56.78903"));
        assertEquals("12345678903", InvoiceParser.accountNumber("Account no: 1234 56 78903"));
    }

    @Test
    void findsNothingWhereNothingIs() {
        // Each line is a near miss: an invoice date but no due date, a word that only starts with
        // KID, and eleven digits that follow no account label.
        String text = "Fakturadato 01.12.2026\nBeløp 1 200,00\nKIDS 99\nkontakt 12345678903";
        assertNull(InvoiceParser.dueDate(text));
        assertNull(InvoiceParser.kid(text));
        assertNull(InvoiceParser.accountNumber("Konto: 1234.56.7890"));
        assertNull(InvoiceParser.accountNumber(text));
    }

    @Test
    void skipsAWrongDate() {
        assertNull(InvoiceParser.dueDate("Forfallsdato 31.02.2026"));
        // An impossible date such as 31 February is passed over, and the next due date in the text
        // is taken instead.
        assertEquals(LocalDate.of(2026, 3, 2), InvoiceParser.dueDate("Forfall 31.02.2026, rettet forfall 02.03.2026"));
    }

    @Test
    void fillsOnlyEmptyFields() {
        EmailEntity email = new EmailEntity();
        email.kidNumber = "111";
        // The KID stays 111 because a field that is already set is kept, while the due date and
        // account number, unset before, come from the text.
        InvoiceParser.fill(email, "Forfall 20.12.2026 KID 222 Konto 1234.56.78903");
        assertEquals(LocalDate.of(2026, 12, 20), email.dueDate);
        assertEquals("111", email.kidNumber);
        assertEquals("12345678903", email.accountNumber);
    }

    @Test
    void checksAccountNumberMod11() {
        assertTrue(InvoiceParser.validAccountNumber("1234.56.78903"));
        assertTrue(InvoiceParser.validAccountNumber("1234 56 78903"));
        assertFalse(InvoiceParser.validAccountNumber("1234.56.78904"));
        assertFalse(InvoiceParser.validAccountNumber("1234.56.7890"));
        assertFalse(InvoiceParser.validAccountNumber("1234-56-78903"));
        assertFalse(InvoiceParser.validAccountNumber(null));
    }
}
