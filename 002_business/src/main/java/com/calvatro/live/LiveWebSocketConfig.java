/*
 * Sets up STOMP over WebSocket at /ws, with Spring's in-memory simple broker for destinations
 * under /signal. During the handshake the session's user is named after the liveId query
 * parameter. Every connection to the same live therefore shares one user name, and a message sent
 * to that user reaches all of its sessions.
 */
package com.calvatro.live;

import java.security.Principal;
import java.util.Map;

import org.springframework.context.annotation.Configuration;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;
import org.springframework.web.socket.config.annotation.WebSocketMessageBrokerConfigurer;
import org.springframework.web.socket.server.support.DefaultHandshakeHandler;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * 直播信令（STOMP）：客户端以 /ws?liveId=直播id 连接并订阅 /user/signal，会话用户即该直播id
 */
@Configuration
@EnableWebSocketMessageBroker
public class LiveWebSocketConfig implements WebSocketMessageBrokerConfigurer {

    @Override
    public void registerStompEndpoints(StompEndpointRegistry registry) {
        registry.addEndpoint("/ws").setHandshakeHandler(new DefaultHandshakeHandler() {
            @Override
            protected Principal determineUser(ServerHttpRequest request, WebSocketHandler handler, Map<String, Object> attributes) {
                // Takes the first liveId value from the query string, so /ws?liveId=42 yields
                // "42". A missing parameter yields null as the user name.
                String liveId = UriComponentsBuilder.fromUri(request.getURI()).build().getQueryParams().getFirst("liveId");
                // Principal's only abstract method is getName, so this lambda implements it by
                // returning the captured liveId.
                return () -> liveId;
            }
        });
    }

    @Override
    public void configureMessageBroker(MessageBrokerRegistry registry) {
        registry.enableSimpleBroker("/signal");
    }
}
