/*
 * Passes both strings, the TypeSubstitutionHelper and the Configuration unchanged to the
 * BaseCardBinding constructor; no members of its own.
 */
package app.data;

import app.config.Configuration;
import substitution.TypeSubstitutionHelper;

public final class RemoteDataSource extends BaseCardBinding {
    public RemoteDataSource(String firstValue, final String secondValue, final TypeSubstitutionHelper typeSubstitutionHelper, final Configuration configuration) {
        super(firstValue, secondValue, typeSubstitutionHelper, configuration);
    }
}
