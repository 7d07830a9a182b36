/*
 * Runs the Pinpoint UpdateEndpoint call. Client-wide state is built once from the config:
 * interceptors, endpoint resolver and provider, auth schemes, identity and credentials providers,
 * and service metadata. Each updateEndpoint call builds a fresh operation and attaches telemetry,
 * auth, retry and request defaults. It then installs middleware and interceptors and hands the
 * operation to roundTrip. close passes to the interceptors holder that init filled.
 */
package app.pinpoint

import a1.installMiddleware
import a1.setAttribute
import app.continuation.ConfigAdapter
import androidx.camera.core.impl.y0_2
import bb.AuthHandler
import bb.PinpointEndpointResolver
import bb.ScopedProvider
import ca.AuthSchemeId
import d0.addManaged
import d8.EndpointProvider
import d8.IdentityProvider
import d9.ApiMetadata
import d9.ServiceMetadata
import e9.BaseInterceptor
import e9.OperationInterceptor
import ea.DefaultSigner
import ea.SigningAttributes
import f9.MetadataMiddleware
import f9.RequestMiddleware
import fu.newAttributes
import fu.putIfAbsent
import fu.putIfAbsentNotNull
import ga.AwsOptions
import j60.collectionSizeOrDefault
import ka.ClientOptions
import kb.ExecutionContext
import app.poidetails.mapCapacity
import ry.createServiceMetadata
import s8.OperationBuilder
import ta.SigningAuthScheme
import composables.OperationDeserializer
import composables.OperationSerializer
import app.commerce2.roundTrip
import z9.UpdateEndpointRequest
import z9.UpdateEndpointResponse

class PinpointClient(val config: PinpointClientConfig) : PinpointService {
    val interceptors: y0_2 = y0_2()

    val endpointResolver: PinpointEndpointResolver =
        PinpointEndpointResolver(config.httpClientConfig.engine)

    val endpointProvider: EndpointProvider =
        EndpointProvider(config)

    // the SigV4 scheme for "mobiletargeting" is added unless its id is already present
    val authSchemes: Map<AuthSchemeId, Any> = run {
        // collectionSizeOrDefault falls back to 10 when config.authSchemes does not report a size.
        val capacity = mapCapacity(config.authSchemes.collectionSizeOrDefault(10))
        // The capacity is never below 16; for example, a computed capacity of 5 still allocates 16
        // slots.
        val schemes = LinkedHashMap<AuthSchemeId, Any>(if (capacity < 16) 16 else capacity).toMutableMap()
        // Schemes that share an id overwrite each other, so the last one in config order wins.
        config.authSchemes.forEach { schemes[it.schemeId] = it }
        // getOrPut leaves a sigv4 scheme supplied in the config in place instead of replacing it
        // with the default signer.
        schemes.getOrPut(AuthSchemeId("aws.auth#sigv4")) {
            SigningAuthScheme(DefaultSigner, "mobiletargeting")
        }
        // Returns a read-only copy, so later changes to the builder map cannot leak into the
        // client.
        schemes.toMap()
    }

    val identityProvider: IdentityProvider = IdentityProvider(config)

    val serviceId: String = "aws.sdk.kotlin.services.pinpoint"

    val credentialsProvider: ScopedProvider =
        ScopedProvider("aws.sdk.kotlin.services.pinpoint", config.credentialsProvider)

    init {
        addManaged(interceptors, config.httpClientConfig.engine)
        addManaged(interceptors, config.useDualStack)
    }

    /**
     * putIfAbsent keeps any value already in the context. The region keys are skipped while
     * config.region is null, and the signing region mirrors the AWS region.
     */
    fun configureRequest(context: ExecutionContext) {
        context.putIfAbsent(ClientOptions.clientName, config.clientName)
            context.putIfAbsent(ClientOptions.useFips, config.useFips)
            context.putIfAbsentNotNull(AwsOptions.region, config.region)
            context.putIfAbsentNotNull(SigningAttributes.region, config.region)
            context.putIfAbsent(SigningAttributes.service, "mobiletargeting")
            context.putIfAbsent(SigningAttributes.useDualStack, config.useDualStack)
    }

    val serviceMetadata: ServiceMetadata = createServiceMetadata(
        ApiMetadata("Pinpoint", "1.3.81")
    , config.telemetryProvider)

    override fun close() {
        interceptors.h()
    }

    suspend fun updateEndpoint(input: UpdateEndpointRequest):
            UpdateEndpointResponse {
        val op = OperationBuilder(
            UpdateEndpointRequest::class, UpdateEndpointResponse::class
        ).apply {
            serializer = OperationSerializer(3)
            deserializer = OperationDeserializer(20)
            operationName = "UpdateEndpoint"
            serviceName = "Pinpoint"
        }

        // The telemetry gets both the raw credentials provider and the one scoped to serviceId.
        val telemetry = op.telemetry
        telemetry.setProvider(config.credentialsProvider)
        telemetry.scope = serviceId
        telemetry.setScopedProvider(credentialsProvider)
        val attributes = newAttributes()
        setAttribute("rpc.system", attributes, "aws-api")
        telemetry.attributes = attributes

        val execution = op.execution
        // Auth resolution combines the client-wide identity provider, auth schemes and endpoint
        // provider built at construction.
        execution.e = AuthHandler(identityProvider, authSchemes, endpointProvider)
        op.execution.f = ConfigAdapter(config)
        op.execution.d(config.retryConfig.strategy)
        op.execution.c(config.retryPolicy)

        val operation = op.build()
        // Defaults are applied to the built operation's context, so they fill only the keys the
        // builder left empty.
        configureRequest(operation.context)
        operation.install(RequestMiddleware())
        val operationInterceptors = operation.interceptors
        // Built-in interceptors are added first and config.interceptors last, so user interceptors
        // follow them in the list.
        operationInterceptors.add(BaseInterceptor)
        operationInterceptors.add(OperationInterceptor())
        installMiddleware(MetadataMiddleware(serviceMetadata), operation, operation)
        operationInterceptors.addAll(config.interceptors)

        // The endpoint is resolved through the engine-backed resolver as part of the round trip.
        return operation.roundTrip(endpointResolver, input)
    }
}
