package no.telvatro.service;

import no.telvatro.entity.EmailEntity;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads due date, KID and account number from an invoice's text. */
public final class InvoiceParser {

    private static final Pattern DUE_DATE = Pattern.compile(
            "(?i)\\b(?:forfall|due)\\w*\\D{0,30}?\\b(?:(\\d{1,2})\\.(\\d{1,2})\\.(\\d{4})|(\\d{4})-(\\d{2})-(\\d{2}))\\b");
    private static final Pattern KID = Pattern.compile("(?i)\\bKID\\b\\D{0,20}?(\\d{2,25})\\b");
    private static final Pattern ACCOUNT = Pattern.compile(
            "(?i)\\b(?:konto|account)\\w*\\D{0,30}?\\b(\\d{4}[. ]?\\d{2}[. ]?\\d{5})\\b");

    private InvoiceParser() {
    }

    /** The first valid date after "forfall" or "due", as dd.mm.yyyy or yyyy-mm-dd. */
    public static LocalDate dueDate(String text) {
        Matcher m = DUE_DATE.matcher(text);
        while (m.find()) {
            try {
                return m.group(1) != null
                        ? LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)))
                        : LocalDate.of(Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)));
            } catch (DateTimeException e) {
                // not a real date: look further
            }
        }
        return null;
    }

    public static String kid(String text) {
        Matcher m = KID.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** The 11 digits after "konto" or "account", dots and spaces left out. */
    public static String accountNumber(String text) {
        Matcher m = ACCOUNT.matcher(text);
        return m.find() ? m.group(1).replaceAll("[. ]", "") : null;
    }

    /** Fills the email's empty fields from the text. */
    public static void fill(EmailEntity email, String text) {
        if (email.dueDate == null) {
            email.dueDate = dueDate(text);
        }
        if (email.kidNumber == null) {
            email.kidNumber = kid(text);
        }
        if (email.accountNumber == null) {
            email.accountNumber = accountNumber(text);
        }
    }

    /** Whether the 11 digits of a Norwegian account number, dots and spaces allowed, end in a right mod-11 check digit. */
    public static boolean validAccountNumber(String value) {
        String digits = value == null ? "" : value.replaceAll("[. ]", "");
        if (!digits.matches("\\d{11}")) {
            return false;
        }
        int[] weights = {5, 4, 3, 2, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            sum += (digits.charAt(i) - '0') * weights[i];
        }
        int check = 11 - sum % 11;
        return check != 10 && (check == 11 ? 0 : check) == digits.charAt(10) - '0';
    }
}
