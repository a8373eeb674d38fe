/*
 * Describes the updateOpsgenieIntegrationWebhookSecret mutation for the codegen client through its
 * operation type, name, alias and an ordered map of named arguments. The setters write straight
 * into that map, and the Builder collects values and then replays them through those setters.
 * getInput and getUseObjectMapperForInputSerialization return the live collections, so a caller
 * sees later setter calls and can change the arguments itself.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperation;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLOperationRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class UpdateOpsgenieIntegrationWebhookSecretMutationRequest implements GraphQLOperationRequest {

	public static final String OPERATION_NAME = "updateOpsgenieIntegrationWebhookSecret";

	public static final GraphQLOperation OPERATION_TYPE = GraphQLOperation.MUTATION;

	private String alias;

	public UpdateOpsgenieIntegrationWebhookSecretMutationRequest() {
	}

	public UpdateOpsgenieIntegrationWebhookSecretMutationRequest(String alias) {
		this.alias = alias;
	}

	/**
	 * The LinkedHashMap keeps arguments in the order their keys were first put, so setting a key
	 * again replaces its value but keeps its position.
	 */
	private final Map<String, Object> input = new LinkedHashMap<>();

	public void setIntegrationId(String integrationId) {
		// Putting null still creates the key, so a null argument is present in the map rather than
		// absent.
		this.input.put("integrationId", integrationId);
	}

	public void setWebhookSecret(String webhookSecret) {
		this.input.put("webhookSecret", webhookSecret);
	}

	public void setWebhookSecretName(String webhookSecretName) {
		this.input.put("webhookSecretName", webhookSecretName);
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
		// Without an alias the operation name is used, so a request built without alias(...)
		// reports updateOpsgenieIntegrationWebhookSecret.
		return alias != null ? alias : OPERATION_NAME;
	}

	@Override
	public Map<String, Object> getInput() {
		return this.input;
	}

	/**
	 * Starts empty, and nothing in this class adds names to it.
	 */
	private final Set<String> useObjectMapperForInputSerialization = new HashSet<>();

	@Override
	public Set<String> getUseObjectMapperForInputSerialization() {
		return useObjectMapperForInputSerialization;
	}

	@Override
	public String toString() {
		// Prints only the argument map, leaving out the operation name and the alias.
		return Objects.toString(input);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {

		private String $alias;

		private String integrationId;

		private String webhookSecret;

		private String webhookSecretName;

		public Builder alias(String alias) {
			$alias = alias;
			return this;
		}

		public Builder setIntegrationId(String integrationId) {
			this.integrationId = integrationId;
			return this;
		}

		public Builder setWebhookSecret(String webhookSecret) {
			this.webhookSecret = webhookSecret;
			return this;
		}

		public Builder setWebhookSecretName(String webhookSecretName) {
			this.webhookSecretName = webhookSecretName;
			return this;
		}

		/**
		 * Calls all three setters on every build, so each key exists in the input even when its
		 * value was never given and is null.
		 */
		public UpdateOpsgenieIntegrationWebhookSecretMutationRequest build() {
			UpdateOpsgenieIntegrationWebhookSecretMutationRequest obj = new UpdateOpsgenieIntegrationWebhookSecretMutationRequest(
					$alias);
			obj.setIntegrationId(integrationId);
			obj.setWebhookSecret(webhookSecret);
			obj.setWebhookSecretName(webhookSecretName);
			return obj;
		}
	}
}
