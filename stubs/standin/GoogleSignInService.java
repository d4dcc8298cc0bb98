package standin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google's sign-in service (Google Play services and Google's accounts), which can't
 * be had here. The app's sign-in intent opens Google's sign-in page outside the app; a run answers
 * it as the user does there: {@link #pick} an account (the app gets RESULT_OK with the data pick
 * returns) or cancel (RESULT_CANCELED, no data: not signed in).
 * <p>
 * Picking signs the account in on the device (AccountManager, type com.google) and for the app,
 * with the scopes the intent asked for, kept in the app's storage: GoogleSignIn's
 * getLastSignedInAccount gives it afterwards, and GoogleAuthUtil hands out its OAuth token, which
 * the Drive server stand-in ({@link DriveServer}) takes as that account's.
 */
public final class GoogleSignInService {

    /** Action of the sign-in intent (the page), and its extra with the scopes asked for. */
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SCOPES = "scopes";
    /** Extras of the page's answer: the account picked and the scopes it granted. */
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_GRANTED = "granted";

    private static final String STORE = "google_sign_in_standin";
    private static final String TOKEN_PREFIX = "standin-token.";

    private GoogleSignInService() {
    }

    /**
     * The user picks the account on the sign-in page opened by the intent: it is signed in on the
     * device and for the app, with the scopes the intent asks for. Returns the answer's data.
     */
    public static Intent pick(Context context, Intent signInIntent, String accountName) {
        if (!SIGN_IN_ACTION.equals(signInIntent.getAction())) {
            throw new IllegalArgumentException("not a sign-in intent: " + signInIntent);
        }
        Account account = new Account(accountName, "com.google");
        AccountManager accounts = AccountManager.get(context);
        if (!Arrays.asList(accounts.getAccountsByType("com.google")).contains(account)) {
            accounts.addAccountExplicitly(account, null, null);
        }
        String[] scopes = signInIntent.getStringArrayExtra(EXTRA_SCOPES);
        String granted = scopes == null ? "" : String.join(" ", scopes);
        store(context).edit().putString(EXTRA_ACCOUNT, accountName).putString(EXTRA_GRANTED, granted).commit();
        return new Intent().putExtra(EXTRA_ACCOUNT, accountName).putExtra(EXTRA_GRANTED, granted);
    }

    /** The account signed in for the app, or null. */
    public static String signedInAccount(Context context) {
        return store(context).getString(EXTRA_ACCOUNT, null);
    }

    /** The scopes the signed-in account granted the app. */
    public static Set<String> grantedScopes(Context context) {
        return split(store(context).getString(EXTRA_GRANTED, ""));
    }

    /** Signs the app's account out. */
    public static void signOut(Context context) {
        store(context).edit().clear().commit();
    }

    /**
     * The OAuth token of the account for the scopes, or null when that account is not the one signed
     * in for the app or has not granted them all.
     */
    public static String token(Context context, String accountName, Collection<String> scopes) {
        if (accountName == null || !accountName.equals(signedInAccount(context))
                || !grantedScopes(context).containsAll(scopes)) {
            return null;
        }
        return TOKEN_PREFIX + accountName;
    }

    /** The account a token was handed out for, or null for a token this service never gave. */
    public static String accountOf(String token) {
        return token != null && token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : null;
    }

    /** The scopes of a space-separated list. */
    public static Set<String> split(String scopes) {
        Set<String> set = new HashSet<>(Arrays.asList(scopes.trim().split("\\s+")));
        set.remove("");
        return set;
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
