package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;
import org.slf4j.LoggerFactory;

/**
 * Secure Agent
 *
 * @see org.garvora.generator.KosStatefulResourceGenerator
 */
public interface SecureAgent extends KosStatefulResourceGenerator, ApiResource, Resource {
    
    // **********************************************************************************
    // * AgentHost 
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#agentHost}
     *
     * @param literal First element of AgentHost
     */
    default SecureAgent agentHost(String literal) {
        // The cast holds only while setLiteral returns the object it was called on.
        return (SecureAgent) setLiteral(InformaticaCdiKosTerms.agentHost, literal);
    }
    
    /**
     * Add a value to property {@link InformaticaCdiKosTerms#agentHost}
     *
     * @param literal First element of AgentHost
     */
    default SecureAgent agentHost(Literal literal) {
        return (SecureAgent) setLiteral(InformaticaCdiKosTerms.agentHost, literal);
    }
    
    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#agentHost}
     *
     * @param literals Iterable of values
     */
    default SecureAgent agentHost(Iterable<Literal> literals) {
        // Each element is set on its own; an empty iterable changes nothing and still returns
        // this.
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.agentHost, lit));
        return this;
    }
    /**
     * Add a value to property {@link InformaticaCdiKosTerms#agentHost}
     *
     * @param supplier Supplier of value
     */
    default SecureAgent agentHost(Supplier<Literal> supplier) {
        // Any Throwable from the supplier or setLiteral is logged and swallowed, including errors, so
        // the property stays unset and this is still returned.
        try {
            setLiteral(InformaticaCdiKosTerms.agentHost, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        } catch (Throwable e) {
            LoggerFactory.getLogger(SecureAgent.class).warn("Could not set agentHost", e);
        }
        return this;
    }
    
    // **********************************************************************************
    // * AgentVersion 
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#agentVersion}
     *
     * @param literal First element of AgentVersion
     */
    default SecureAgent agentVersion(String literal) {
        // The cast holds only while setLiteral returns the object it was called on.
        return (SecureAgent) setLiteral(InformaticaCdiKosTerms.agentVersion, literal);
    }
    
    /**
     * Add a value to property {@link InformaticaCdiKosTerms#agentVersion}
     *
     * @param literal First element of AgentVersion
     */
    default SecureAgent agentVersion(Literal literal) {
        return (SecureAgent) setLiteral(InformaticaCdiKosTerms.agentVersion, literal);
    }
    
    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#agentVersion}
     *
     * @param literals Iterable of values
     */
    default SecureAgent agentVersion(Iterable<Literal> literals) {
        // Each element is set on its own; an empty iterable changes nothing and still returns
        // this.
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.agentVersion, lit));
        return this;
    }
    /**
     * Add a value to property {@link InformaticaCdiKosTerms#agentVersion}
     *
     * @param supplier Supplier of value
     */
    default SecureAgent agentVersion(Supplier<Literal> supplier) {
        // Any Throwable from the supplier or setLiteral is logged and swallowed, so a failing supplier
        // leaves agentVersion unset.
        try {
            setLiteral(InformaticaCdiKosTerms.agentVersion, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        } catch (Throwable e) {
            LoggerFactory.getLogger(SecureAgent.class).warn("Could not set agentVersion", e);
        }
        return this;
    }
    
    // **********************************************************************************
    // * Platform 
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#platform}
     *
     * @param literal First element of Platform
     */
    default SecureAgent platform(String literal) {
        // The cast holds only while setLiteral returns the object it was called on.
        return (SecureAgent) setLiteral(InformaticaCdiKosTerms.platform, literal);
    }
    
    /**
     * Add a value to property {@link InformaticaCdiKosTerms#platform}
     *
     * @param literal First element of Platform
     */
    default SecureAgent platform(Literal literal) {
        return (SecureAgent) setLiteral(InformaticaCdiKosTerms.platform, literal);
    }
    
    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#platform}
     *
     * @param literals Iterable of values
     */
    default SecureAgent platform(Iterable<Literal> literals) {
        // Each element is set on its own; an empty iterable changes nothing and still returns
        // this.
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.platform, lit));
        return this;
    }
    /**
     * Add a value to property {@link InformaticaCdiKosTerms#platform}
     *
     * @param supplier Supplier of value
     */
    default SecureAgent platform(Supplier<Literal> supplier) {
        // Any Throwable from the supplier or setLiteral is logged and swallowed, so a failing supplier
        // leaves platform unset.
        try {
            setLiteral(InformaticaCdiKosTerms.platform, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        } catch (Throwable e) {
            LoggerFactory.getLogger(SecureAgent.class).warn("Could not set platform", e);
        }
        return this;
    }
    

}
