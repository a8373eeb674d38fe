/*
 * Describes the updateServicenowIntegration mutation for the codegen client through its operation
 * type, name, alias and an ordered map of named arguments. The eleven setters each put one
 * argument into that map under a fixed key. The Builder holds the same eleven values and, in
 * build, pushes all of them through those setters. getInput returns the live map, so changes made
 * after building show up in the request.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class UpdateServicenowIntegrationMutationRequest implements GraphQLOperationRequest {

	public static final String OPERATION_NAME = "updateServicenowIntegration";

	public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

	private String alias;

	public UpdateServicenowIntegrationMutationRequest() {
	}

	public UpdateServicenowIntegrationMutationRequest(String alias) {
		this.alias = alias;
	}

	/**
	 * Argument order follows first insertion, which build fixes as credentials through
	 * webhookEnabled.
	 */
	private final Map<String, Object> input = new LinkedHashMap<>();

	/**
	 * Stores the union input object itself as the value, not a string form of it.
	 */
	public void setCredentials(ServiceNowCredentialsUnionInput credentials) {
		this.input.put("credentials", credentials);
	}

	public void setDefaultAlertFields(String defaultAlertFields) {
		this.input.put("defaultAlertFields", defaultAlertFields);
	}

	public void setDefaultIncidentFields(String defaultIncidentFields) {
		this.input.put("defaultIncidentFields", defaultIncidentFields);
	}

	public void setInstanceName(String instanceName) {
		this.input.put("instanceName", instanceName);
	}

	public void setIntegrationId(String integrationId) {
		this.input.put("integrationId", integrationId);
	}

	public void setIntegrationName(String integrationName) {
		this.input.put("integrationName", integrationName);
	}

	public void setOptions(ServiceNowIntegrationOptionsInput options) {
		this.input.put("options", options);
	}

	/**
	 * The password goes into the same map that toString prints, so it appears in that output.
	 */
	public void setPassword(String password) {
		this.input.put("password", password);
	}

	public void setUsername(String username) {
		this.input.put("username", username);
	}

	public void setWebhookConfig(ServiceNowWebhookConfigInput webhookConfig) {
		this.input.put("webhookConfig", webhookConfig);
	}

	/**
	 * Boxed Boolean, so null can be stored alongside true and false.
	 */
	public void setWebhookEnabled(Boolean webhookEnabled) {
		this.input.put("webhookEnabled", webhookEnabled);
	}

	@Override
	public GraphQLOperation getOperationType() {
		return OPERATION_TYPE;
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

	@Override
	public String getAlias() {
		// Falls back to updateServicenowIntegration when no alias was given.
		return alias != null ? alias : OPERATION_NAME;
	}

	@Override
	public Map<String, Object> getInput() {
		return this.input;
	}

	/**
	 * Empty here, and no code in this class adds to it.
	 */
	private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

	@Override
	public Set<String> getUseObjectMapperForInputSerialization() {
		return useObjectMapperForInputSerialization;
	}

	@Override
	public String toString() {
		// Renders the argument map with every value, including username and password.
		return Objects.toString(input);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {

		/**
		 * The $ prefix keeps this field apart from the alias(...) method name.
		 */
		private String $alias;

		private ServiceNowCredentialsUnionInput credentials;

		private String defaultAlertFields;

		private String defaultIncidentFields;

		private String instanceName;

		private String integrationId;

		private String integrationName;

		private ServiceNowIntegrationOptionsInput options;

		private String password;

		private String username;

		private ServiceNowWebhookConfigInput webhookConfig;

		private Boolean webhookEnabled;

		public Builder alias(String alias) {
			$alias = alias;
			return this;
		}

		public Builder setCredentials(ServiceNowCredentialsUnionInput credentials) {
			this.credentials = credentials;
			return this;
		}

		public Builder setDefaultAlertFields(String defaultAlertFields) {
			this.defaultAlertFields = defaultAlertFields;
			return this;
		}

		public Builder setDefaultIncidentFields(String defaultIncidentFields) {
			this.defaultIncidentFields = defaultIncidentFields;
			return this;
		}

		public Builder setInstanceName(String instanceName) {
			this.instanceName = instanceName;
			return this;
		}

		public Builder setIntegrationId(String integrationId) {
			this.integrationId = integrationId;
			return this;
		}

		public Builder setIntegrationName(String integrationName) {
			this.integrationName = integrationName;
			return this;
		}

		public Builder setOptions(ServiceNowIntegrationOptionsInput options) {
			this.options = options;
			return this;
		}

		public Builder setPassword(String password) {
			this.password = password;
			return this;
		}

		public Builder setUsername(String username) {
			this.username = username;
			return this;
		}

		public Builder setWebhookConfig(ServiceNowWebhookConfigInput webhookConfig) {
			this.webhookConfig = webhookConfig;
			return this;
		}

		public Builder setWebhookEnabled(Boolean webhookEnabled) {
			this.webhookEnabled = webhookEnabled;
			return this;
		}

		/**
		 * Every build passes all eleven values through the setters, so the input always has all
		 * eleven keys, and any value never set on the builder is null.
		 */
		public UpdateServicenowIntegrationMutationRequest build() {
			UpdateServicenowIntegrationMutationRequest obj = new UpdateServicenowIntegrationMutationRequest($alias);
			obj.setCredentials(credentials);
			obj.setDefaultAlertFields(defaultAlertFields);
			obj.setDefaultIncidentFields(defaultIncidentFields);
			obj.setInstanceName(instanceName);
			obj.setIntegrationId(integrationId);
			obj.setIntegrationName(integrationName);
			obj.setOptions(options);
			obj.setPassword(password);
			obj.setUsername(username);
			obj.setWebhookConfig(webhookConfig);
			obj.setWebhookEnabled(webhookEnabled);
			return obj;
		}
	}
}
