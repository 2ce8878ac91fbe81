package io.drasanex.core.data;

    /// <summary>
    /// Integrated authentication credential.
    /// </summary>
    /// <remarks>
    /// You can use integrated authentication credentials with Microsoft SQL Server data sources.
    ///
    /// Integrated authentication uses the credentials of the currently running processes, the .NET backend server.
    /// </remarks>
    /// <seealso cref="IRVDashboardProvider.GetAuthenticationCredentialAsync(RVDashboardDataSource, string, CancellationToken)"/>
    public class RVIntegratedAuthenticationCredential implements IRVDataSourceCredential
    {
    }
